/*
 * Contract for collecting results tagged with sets of ids, queried for count, ids and readiness.
 */
package app.status;

import java.util.Set;

public interface PendingResults {
    void attach(Object result, Set ids);

    void clear();

    int getCount();

    Set getIds();

    boolean isReady();

    void setLabel(String label);
}
