package storage;

import com.tencent.mmkv.MMKV;

import base.BaseApplication;
import kotlin.Lazy;

/** The app's key-value store, opened on first use: MMKV's default instance. */
public final class LazyStorage implements Lazy<MMKV> {
    private MMKV value;

    @Override
    public synchronized MMKV getValue() {
        if (value == null) {
            MMKV.initialize(BaseApplication.getAppContext());
            value = MMKV.defaultMMKV();
        }
        return value;
    }

    @Override
    public synchronized boolean isInitialized() {
        return value != null;
    }
}
