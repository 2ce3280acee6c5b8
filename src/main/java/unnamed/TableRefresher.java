/*
 * Keeps which tables of a Database were written since the last refresh and tells the observers.
 * invalidate records a table; refresh hands the recorded set (when not empty) to every observer,
 * clears it and clears refreshPending, which a writer sets when it schedules a background refresh
 * so that at most one is pending. awaitRefresh refreshes before a transaction starts, without
 * suspending.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TableRefresher {
    public final Database owner;
    public final AtomicBoolean refreshPending = new AtomicBoolean(false);
    private final Set<String> invalidatedTables = new LinkedHashSet<>();
    private final List<Function1> observers = new CopyOnWriteArrayList<>();

    public TableRefresher(Database owner) {
        this.owner = owner;
    }

    public void invalidate(String table) {
        synchronized (this.invalidatedTables) {
            this.invalidatedTables.add(table);
        }
    }

    /**
     * observer is called with the set of table names invalidated since the previous refresh.
     */
    public void addObserver(Function1 observer) {
        this.observers.add(observer);
    }

    /**
     * A suspend function taking its continuation (a kotlin.coroutines.Continuation).
     */
    public Object awaitRefresh(Object continuation) {
        refresh(null);
        return Unit.INSTANCE;
    }

    public void refresh(Function0 onRefreshed) {
        this.refreshPending.set(false);
        Set<String> tables;
        synchronized (this.invalidatedTables) {
            tables = Collections.unmodifiableSet(new LinkedHashSet<>(this.invalidatedTables));
            this.invalidatedTables.clear();
        }
        if (!tables.isEmpty()) {
            for (Function1 observer : this.observers) {
                observer.invoke(tables);
            }
        }
        if (onRefreshed != null) {
            onRefreshed.invoke();
        }
    }
}
