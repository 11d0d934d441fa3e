/*
 * Groups a scheduled executor, task runner, clock and config into one object whose final fields
 * are set once in the constructor.
 */
package app.ads;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceBundle {
  public final ScheduledExecutorService executor;
  public final TaskRunner signalSource;
  public final Clock timer;
  public final Config logger;

  public ServiceBundle(ScheduledExecutorService scheduledExecutorService, TaskRunner taskRunner,
      Clock clock, Config config) {
    this.executor = scheduledExecutorService;
    this.signalSource = taskRunner;
    this.timer = clock;
    this.logger = config;
  }
}
