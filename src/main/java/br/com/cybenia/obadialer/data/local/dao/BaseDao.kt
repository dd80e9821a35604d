package br.com.cybenia.obadialer.data.local.dao

/**
 * Super type for all DAOs in this model.
 *
 * @param T entity type managed by this DAO
 */
abstract class BaseDao<T> {
    /**
     * Insert an object in the database.
     *
     * @param obj the object to be inserted.
     * @return The row id
     */
    abstract suspend fun insert(obj: T) : Long
}
