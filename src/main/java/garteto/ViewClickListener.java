package garteto;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The bindings' click listener: a second click before the main looper runs again is ignored.
 */
public abstract class ViewClickListener extends DebouncingOnClickListener {
}
