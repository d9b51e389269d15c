// Stand-in for RxCache (io.rx_cache2): when evict is true, a provider's cached records are dropped and reloaded.
package io.rx_cache2;

public class EvictProvider {
    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
