/*
 * Callback interface for reporting whether a host card emulation exchange succeeded.
 */
package com.ixtara.studentskidomnk;

public interface HceCallback {
    void onHceComplete(boolean success);
}
