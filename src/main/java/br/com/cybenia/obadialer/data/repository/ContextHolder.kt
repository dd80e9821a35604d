package br.com.cybenia.obadialer.data.repository

/**
 * Marker interface without members.
 */
interface ContextHolder
