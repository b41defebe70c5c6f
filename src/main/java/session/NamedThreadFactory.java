/*
 * Creates threads from the default factory and names each one with a fixed prefix plus a number
 * from a shared counter.
 */
package session;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
  public final AtomicLong counter;
  public final String namePrefix;

  public NamedThreadFactory(AtomicLong counter) {
	namePrefix = "twitter-worker";
	this.counter = counter;
  }

  @Override
  public final Thread newThread(Runnable runnable) {
	String prefix = this.namePrefix;
	AtomicLong counter = this.counter;
	Thread thread = Executors.defaultThreadFactory().newThread(runnable);
	// getAndIncrement keeps names unique across factories sharing the counter; a counter starting
	// at 0 gives prefix0, then prefix1.
	String name = new StringBuilder(prefix).append(counter.getAndIncrement()).toString();
	thread.setName(name);
	return thread;
  }
}
