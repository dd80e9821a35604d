/*
 * Provides the shared query-and-convert cycle for contact-style providers. Subclasses give the
 * permissions, URIs, projection, selection and sort order, plus a cursor converter. loadContent
 * checks the permissions, queries through the application's own resolver, and converts the cursor.
 * Once register has been called, provider changes re-run loadContent and push the result to the
 * listener.
 */
package br.com.cybenia.obadialer.data.contentresolver.base

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.IContentProvider
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class BaseContentResolver<T>(
	context: Context,
	private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ContentResolver(context) {
	private val appContext: Context = context

	/**
	 * Each change launches a new reload, so quick successive changes can run reloads at the same
	 * time. The listener is called on the dispatcher's thread, not the main thread.
	 */
	private val observer = object : ContentObserver(null) {
		override fun onChange(selfChange: Boolean) {
			GlobalScope.launch(dispatcher) {
				resultListener?.invoke(
					loadContent()
				)
			}
		}
	}

	// ContentResolver's hidden provider lookups: this resolver only registers observers, and its
	// queries go through the application's own resolver, so it holds no provider itself.
	override fun acquireProvider(c: Context?, name: String?): IContentProvider? = null
	override fun acquireUnstableProvider(c: Context?, name: String?): IContentProvider? = null
	override fun releaseProvider(provider: IContentProvider?): Boolean = false
	override fun releaseUnstableProvider(provider: IContentProvider?): Boolean = false
	override fun unstableProviderDied(provider: IContentProvider?) {}

	/**
	 * Limit and offset are only stored here and exposed to subclasses; the base query does not
	 * apply them.
	 */
	private var filter: String? = null
	private var limit: Int? = null
	private var offset: Int? = null

	private var resultListener: ((List<T>) -> Unit)? = null

	/**
	 * Every listed permission must be granted; an empty list counts as granted.
	 */
	private fun hasPermissions(): Boolean {
		// check if we have the permissions
		return permissions.all { permission: String ->
			ContextCompat.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_GRANTED
		}
	}

	/**
	 * A filter of "abc" queries filterUri/abc, while "ab" or no filter queries contentUri.
	 */
	private fun buildFilterUri(): Uri {
		val filter = filter
		return if (filter != null && filter.length > 2) {
			Uri.withAppendedPath(filterUri, filter)
		} else {
			contentUri
		}
	}

	private fun queryCursor(): Cursor? {
		val contentResolver = appContext.contentResolver
		val uri = buildFilterUri()

		return contentResolver.query(
			uri,
			projection,
			selection,
			selectionArgs,
			sortOrder
		)
	}

	abstract val permissions: Array<String>
	abstract val contentUri: Uri
	abstract val filterUri: Uri
	abstract val projection: Array<String>
	abstract val selection: String?
	open val selectionArgs: Array<String>?
		get() = null
	abstract val sortOrder: String?
	abstract suspend fun convertCursorToContent(cursor: Cursor?): List<T>

	/**
	 * If any permission is missing, returns an empty list without querying.
	 */
	suspend fun loadContent(): List<T> {
		return if (
			hasPermissions()
		) {
			val cursor = queryCursor()
			return convertCursorToContent(cursor)
		} else {
			emptyList()
		}
	}

	protected fun getFilter() = filter
	protected fun getOffset() = offset
	protected fun getLimit() = limit

	/**
	 * Checks contact and call-log read permissions rather than the subclass list; if either is
	 * missing, nothing is observed and no error is raised. Changes under contentUri and its
	 * descendants trigger reloads.
	 */
	fun register() {
		if (
			ContextCompat.checkSelfPermission(
				appContext,
				Manifest.permission.READ_CONTACTS
			) == PackageManager.PERMISSION_GRANTED &&
			ContextCompat.checkSelfPermission(
				appContext,
				Manifest.permission.READ_CALL_LOG
			) == PackageManager.PERMISSION_GRANTED
		) {
			registerContentObserver(
				contentUri,
				true,
				observer
			)
		}
	}

	fun unregister() {
		unregisterContentObserver(observer)
	}

	fun setFilter(filter: String?) {
		// An empty string is stored as null, so it clears the filter.
		this.filter = if (filter == "") null else filter
	}

	fun setLimitAndOffset(limit: Int?, offset: Int?) {
		this.limit = limit
		this.offset = offset
	}

	/**
	 * Passing null stops delivery of observer reloads but keeps the observer registered.
	 */
	fun setResultListener(listener: ((List<T>) -> Unit)?) {
		this.resultListener = listener
	}

	/**
	 * Collects conditions and joins them with AND; with no conditions build returns an empty
	 * string.
	 */
	open inner class SelectionBuilder {
		private val conditions = ArrayList<String>()

		fun whereNotNull(key: String): SelectionBuilder {
			conditions.add("$key IS NOT NULL")
			return this
		}

		fun whereEquals(key: String, value: Any?): SelectionBuilder {
			// A null value adds no condition, so the query is not narrowed on that key.
			if (value != null) {
				conditions.add("$key = $value")
			}
			return this
		}

		fun whereRaw(string: String): SelectionBuilder {
			conditions.add(string)
			return this
		}

		fun build(): String {
			return conditions.joinToString(" AND ")
		}
	}
}
