package com.permissionx.guolindev.callback;

import java.util.List;

/**
 * Stand-in for PermissionX's RequestCallback (com.guolindev.permissionx, not served): told once
 * per request whether every asked permission is held, with the granted and the refused ones.
 */
public interface RequestCallback {
    void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList);
}
