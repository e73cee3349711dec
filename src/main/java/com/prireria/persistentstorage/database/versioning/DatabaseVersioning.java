/*
 * Holds the decoded versioning description of one database: its name, its creation scripts and
 * version, its maximum version, and a list of numbered versions each carrying upgrade and
 * downgrade scripts. getUpgradesFor and getDowngradesFor choose the versions lying between two
 * numbers through getVersionSequence, put them in the direction of travel and join each version's
 * scripts into one list to run in that order.
 */
package com.prireria.persistentstorage.database.versioning;

import static com.prireria.persistentstorage.database.versioning.Constants.ELEMENT_CREATE_SCRIPTS;
import static com.prireria.persistentstorage.database.versioning.Constants.ELEMENT_CREATE_VERSION;
import static com.prireria.persistentstorage.database.versioning.Constants.ELEMENT_DATABASE_NAME;
import static com.prireria.persistentstorage.database.versioning.Constants.ELEMENT_MAX_VERSION;
import static com.prireria.persistentstorage.database.versioning.Constants.ELEMENT_VERSIONS_SCRIPTS;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Top-level versioning data structure, decoded into the below structure with a serialization library.
 */
public class DatabaseVersioning {

    /**
     * Lists start empty, so a missing key leaves an empty list; the has* methods still test for
     * null as well.
     */
    @SerializedName(ELEMENT_CREATE_SCRIPTS)
    List<String> mCreateQueries = new ArrayList<>();
    @SerializedName(ELEMENT_DATABASE_NAME)
    String mDatabaseName;
    @SerializedName(ELEMENT_CREATE_VERSION)
    Integer mCreateVersionNumber;
    @SerializedName(ELEMENT_MAX_VERSION)
    Integer mMaxVersionNumber;
    @SerializedName(ELEMENT_VERSIONS_SCRIPTS)
    List<Version> mVersions = new ArrayList<>();

    public List<String> getCreateQueries() { return mCreateQueries; }
    public Integer getMaxVersionNumber() { return mMaxVersionNumber; }
    public Integer getCreateVersionNumber() { return mCreateVersionNumber; }
    public String getDatabaseName() { return mDatabaseName; }
    public List<Version> getVersions() {
        return mVersions;
    }

    public boolean hasCreationQueries() {
        return ((mCreateQueries != null)
                && (!mCreateQueries.isEmpty()));
    }

    public boolean hasVersionEntries() {
        return ((mVersions != null)
                && (!mVersions.isEmpty()));
    }

    //
    // Get the sequence of versions between (start, end), including end
    //
    private Iterable<Version> getVersionSequence(final int startVersion, final int endVersion) {
        // The range excludes the lower number and includes the higher: upgrading 2 to 4 takes v3
        // and v4, and downgrading 4 to 2 takes v4 and v3. Equal numbers select nothing.
        int lowVersion = Math.min(startVersion, endVersion);
        int highVersion = Math.max(startVersion, endVersion);
        ArrayList<Version> filteredVersions = new ArrayList<>();
        for (Version version : mVersions) {
            int versionNumber = version.getVersionNumber();
            if ((lowVersion < versionNumber) && (versionNumber <= highVersion)) {
                filteredVersions.add(version);
            }
        }
        // Sorts ascending by Version.compareTo, the order upgrades need.
        Collections.sort(filteredVersions);
        if (startVersion > endVersion) {
            // Reversed for downgrades, so the newest version is undone first.
            Collections.reverse(filteredVersions);
        }
        return filteredVersions;
    }

    public List<String> getDowngradesFor(final int oldVersion,
                                         final int newVersion)
            throws IndexOutOfBoundsException {
        // Only an upward pair is rejected; equal numbers pass and give an empty list.
        if (oldVersion < newVersion) {
            throw new IndexOutOfBoundsException(
                    String.format("Invalid downgrade: %d to %d", oldVersion, newVersion));
        }

        List<String> allQueries = new ArrayList<>();
        for (Version version : getVersionSequence(oldVersion, newVersion)) {
            Queries queries = version.getQueries();
            // Each version's downgrade scripts are appended whole, in their own list order, after
            // those of the newer version before it.
            allQueries.addAll(queries.getDowngradeQueries());
        }
        return allQueries;
    }

    public List<String> getUpgradesFor(final int oldVersion,
                                       final int newVersion)
            throws IndexOutOfBoundsException {
        // A downward pair is rejected; otherwise each selected version's upgrade scripts are
        // appended in ascending version order.
        if (oldVersion > newVersion) {
            throw new IndexOutOfBoundsException(
                    String.format("Invalid upgrade: %d to %d", oldVersion, newVersion));
        }
        List<String> allQueries = new ArrayList<>();
        for (Version version : getVersionSequence(oldVersion, newVersion)) {
            Queries queries = version.getQueries();
            allQueries.addAll(queries.getUpgradeQueries());
        }
        return allQueries;
    }

    @Override
    public String toString() {
        // Shows only the versions, such as [v1, v2], not the name or the creation data.
        return String.format("%s", mVersions.toString());
    }
}
