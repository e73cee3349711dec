/*
 * Holds the JSON key names that Gson's @SerializedName annotations map onto the fields of
 * DatabaseVersioning, Version and Queries, so renaming a constant changes the expected JSON
 * format.
 */
package com.prireria.persistentstorage.database.versioning;

/**
 * Data model reflection class constants for serialization
 */
@SuppressWarnings("PMD.FinalizeOnlyCallsSuper")
public final class Constants {

    /**
     * Private so the class is never instantiated; only its constants are used.
     */
    private Constants(){

    }

    public static final String ELEMENT_DATABASE_NAME = "databaseName";
    public static final String ELEMENT_CREATE_VERSION = "createVersion";
    public static final String ELEMENT_MAX_VERSION = "maxVersion";
    public static final String ELEMENT_CREATE_SCRIPTS = "create";
    public static final String ELEMENT_VERSIONS_SCRIPTS = "versions";
    public static final String ELEMENT_NUM_VERSION = "version";
    public static final String ELEMENT_QUERIES = "queries";
    public static final String ELEMENT_UPGRADE_QUERIES = "upgrade";
    public static final String ELEMENT_DOWNGRADE_QUERIES = "downgrade";
}
