package unnamed;

public final class SamplingTask extends LoadTask {
  public final SamplingPolicy sampler;
  public final BooleanCallback callback;

  public SamplingTask(SamplingPolicy sampler, BooleanCallback callback) {
    this.sampler = sampler;
    this.callback = callback;
  }

  @Override
  public final Object load() {
    // Runs off the main thread. The count is assumed to be an Integer by onLoaded.
    return StatsProvider.getInstance().getCount();
  }

  @Override
  public final void onLoaded(Object result) {
    Integer count = (Integer)result;
    boolean sampled = false;
    // Fewer than 5000 counted items never sample. Above that threshold, sampling happens with
    // probability getSampleRate.
    if(count.intValue() >= 5000 && Math.random() < SamplingPolicy.getSampleRate(this.sampler)) {
      sampled = true;
    }

    this.callback.accept(sampled);
  }
}
