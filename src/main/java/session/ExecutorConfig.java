/*
 * Derives pool sizes once from the processor count: with 4 processors, core is 5 and max is 9.
 */
package session;

public final class ExecutorConfig  {

  public static final int corePoolSize;
  public final static int maxPoolSize;

  static {
	 final int availableProcessors = Runtime.getRuntime().availableProcessors();
	 corePoolSize = availableProcessors + 1;
	 maxPoolSize = availableProcessors * 2 + 1;
  }
}
