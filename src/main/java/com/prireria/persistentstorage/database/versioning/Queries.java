/*
 * Holds the upgrade and downgrade SQL statements of one version as decoded from the "upgrade" and
 * "downgrade" keys; DatabaseVersioning joins these lists across versions.
 */
package com.prireria.persistentstorage.database.versioning;

import static com.prireria.persistentstorage.database.versioning.Constants.ELEMENT_DOWNGRADE_QUERIES;
import static com.prireria.persistentstorage.database.versioning.Constants.ELEMENT_UPGRADE_QUERIES;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Versioning data structure, decoded into the below structure with a serialization library.
 */
public class Queries {

    /**
     * Starts empty, so a version whose JSON lacks the key contributes no statements instead of
     * null.
     */
    @SerializedName(ELEMENT_UPGRADE_QUERIES)
    List<String> mUpgradeQueries = new ArrayList<>();
    @SerializedName(ELEMENT_DOWNGRADE_QUERIES)
    List<String> mDowngradeQueries = new ArrayList<>();

    public List<String> getDowngradeQueries() {
        return mDowngradeQueries;
    }
    public List<String> getUpgradeQueries() { return mUpgradeQueries; }

    @Override
    public String toString() {
        return String.format("[upgrades=%s, downgrades=%s]",
                mUpgradeQueries.toString(),
                mDowngradeQueries.toString());
    }
}
