package reflection.internal

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

import o4.k_2
import p4.b_2

/**
 * Values are weak, so a module can be collected while its entry remains; every read must check
 * get() for null.
 */
private val moduleCache: ConcurrentMap<ClassLoaderKey, WeakReference<k_2>> =
    ConcurrentHashMap()

internal fun Class<*>.getOrCreateModule(): k_2 {
    val classLoader: ClassLoader = b_2.e(this)
    val key = ClassLoaderKey(classLoader)

    // This code uses optimistic locking. We get the existing value for the given key out of moduleCache first, and
    // then, if the classLoader is also found with 'get', return the found module.
    // That 'get' could return null if the classLoader no longer exists. So in that case we keep attempting to call
    // 'putIfAbsent' with our new module value, until we are able to insert a new module.
    // If we find the old module after calling 'put', we return this found module.
    //
    // It doesn't matter if we happen to create a module that we will discard. It can only happen in the potential
    // race condition that two threads both find that the module doesn't exist in the cache, so both threads will
    // create a new module, and only the thread calling 'put' first will return the same module as the one
    // added to moduleCache.
    val moduleReference = moduleCache[key]
    if (moduleReference != null) {
        val foundModule = moduleReference.get()
        if (foundModule != null) {
            return foundModule
        }
        // Two-argument remove drops only this stale reference, keeping any entry another thread
        // has just put.
        moduleCache.remove(key, moduleReference)
    }

    val newModule = k_2.c.a(classLoader)
    try {
        // Each pass either inserts newModule, returns a live module, or removes one stale entry
        // before retrying.
        while (true) {
            val oldModuleReference =
                moduleCache.putIfAbsent(key, WeakReference(newModule))

            // no old value was found, return the newly-put module
            if (oldModuleReference == null) {
                return newModule
            }

            // old value was found, so return if we are able to match the old value, otherwise we keep
            // trying in this loop.
            val oldModule = oldModuleReference.get()
            if (oldModule != null) {
                return oldModule
            }
            moduleCache.remove(key, oldModuleReference)
        }
    } finally {
        // Prevent leaking the strong reference to classLoader in the "key" variable
        key.setClassLoader(null)
    }
}
