/*
 * One numbered entry of the versioning description, pairing a version number with its Queries;
 * compareTo orders entries by number so that DatabaseVersioning can sort them.
 */
package com.prireria.persistentstorage.database.versioning;

import static com.prireria.persistentstorage.database.versioning.Constants.ELEMENT_NUM_VERSION;
import static com.prireria.persistentstorage.database.versioning.Constants.ELEMENT_QUERIES;

import com.google.gson.annotations.SerializedName;

/**
 * Versioning data structure, decoded into the below structure with a serialization library.
 */

public class Version implements Comparable<Version> {

    @SerializedName(ELEMENT_QUERIES)
    Queries mQueries;
    @SerializedName(ELEMENT_NUM_VERSION)
    Integer mVersionNumber;

    @Override
    public int compareTo(Version rhs) {
        // Compares the boxed numbers; entries with equal numbers compare as 0 and keep their list
        // order under Collections.sort, which is stable.
        return mVersionNumber.compareTo(rhs.mVersionNumber);
    }

    public Queries getQueries() { return
            mQueries;
    }

    public Integer getVersionNumber() { return
            mVersionNumber;
    }

    @Override
    public String toString() {
        return String.format("v%d", mVersionNumber);
    }
}
