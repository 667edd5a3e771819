package unnamed;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener of the _ViewBinding classes: calls doClick and drops further clicks until the
 * main thread's next turn.
 */
public abstract class DebouncingClickListener extends DebouncingOnClickListener {
}
