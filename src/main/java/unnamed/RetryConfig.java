package unnamed;

public class RetryConfig {

    public int maxRetries;
    public int timeoutMs;

    public RetryConfig(int timeoutMs, int maxRetries, float backoffMultiplier) {
        this.timeoutMs = timeoutMs;
    }

    /**
     * This sets a 2500 ms timeout; maxRetries stays 0.
     */
    public RetryConfig() {
        this.timeoutMs = 2500;
    }
}
