// Stand-in for the async helper library's task context: holds the receiver weakly.
package org.jetbrains.anko;

import java.lang.ref.WeakReference;

public class AnkoAsyncContext<T> {
    final WeakReference<T> weakRef;

    AnkoAsyncContext(WeakReference<T> weakRef) {
        this.weakRef = weakRef;
    }
}
