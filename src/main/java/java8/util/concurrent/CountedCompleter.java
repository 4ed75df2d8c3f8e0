package java8.util.concurrent;

import sun.misc.Unsafe;

import unnamed.UnsafeHolder;

public abstract class CountedCompleter<T>
extends ForkJoinTask<T>
{
  private static final long serialVersionUID = 5232453752276485070L;
  /**
   * Parent to climb to once this task's count reaches zero; null marks the root.
   */
  public final CountedCompleter<?> completer;
  // Pending count; its offset is looked up by the field name "i"
  public volatile int i;
  public static final Unsafe j = UnsafeHolder.unsafe;
  /**
   * Offset of field i, set once in the static block and used by every compareAndSwapInt here.
   */
  public static final long k;

  public CountedCompleter() {
    this.completer = null;
  }

  public CountedCompleter(CountedCompleter<?> completer) {
    this.completer = completer;
  }

  public abstract void compute();

  public void onCompletion(CountedCompleter<?> caller) {}

  public boolean onExceptionalCompletion(Throwable ex, CountedCompleter<?> caller) {
    return true;
  }

  public final int getPendingCount() {
    return this.i;
  }

  public final void setPendingCount(int count) {
    this.i = count;
  }

  public final void addToPendingCount(int delta) {
    int current;
    // Retries until no concurrent change slipped in between the read and the swap. Delta may be
    // negative, and int overflow wraps.
    do current = this.i; while (!j.compareAndSwapInt(this, k, current, current + delta));
  }

  // Decrements the first non-zero pending count up the completer chain, or quietly completes the root
  public final void G() {
    CountedCompleter current = this;
    // Example: A's completer is B, A.i is 0 and B.i is 2. A is at zero, so the walk moves to B,
    // swaps 2 to 1 and returns without finishing anything.
    CountedCompleter previous = this; while (true) { int pending = current.i;
      if (pending == 0) { previous = current;
        if ((current = current.completer) == null)
        {
          previous.t();
          return;
        }
      } else if (j.compareAndSwapInt(current, k, pending, pending - 1))
      {
        return; }
    }
  }

  // Like G(), but calls onCompletion on each completer whose pending count is zero
  public final void I()
  {
    CountedCompleter current = this;
    CountedCompleter previous = this; while (true) { int pending = current.i;
      // The caller passed in is this task on the first step, then the child just climbed from.
      if (pending == 0) { current.onCompletion(previous);
        previous = current;
        if ((current = current.completer) == null)
        {
          previous.t();
          return;
        }
      } else if (j.compareAndSwapInt(current, k, pending, pending - 1))
      {
        return; }
    }
  }

  @Override
  public void q(Throwable ex)
  {
    CountedCompleter current = this;
    CountedCompleter previous = this;
    // Climbing stops at the root, when a parent's b_3 is negative, or when v(ex) returns anything
    // other than Integer.MIN_VALUE.
    while (current.onExceptionalCompletion(ex, previous)) {
      previous = current; if ((current = current.completer) == null) break;
      if (current.b_3 < 0) break;
      if (current.v(ex) != -2147483648)
      {
        break;
      }
    }
  }

  @Override
  public final boolean h() {
    compute();
    return false;
  }

  @Override
  public T n() {
    // Returns null because this base class holds no result value.
    return null;
  }

  static
  {
    try
    {
      k = j.objectFieldOffset(CountedCompleter.class.getDeclaredField("i"));
    }
    catch (Exception e) {
      // A failed lookup aborts class initialization instead of leaving k unset.
      throw new ExceptionInInitializerError(e);
    }
  }
}
