package com.permissionx.guolindev;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PermissionX's PermissionMediator (com.guolindev.permissionx, not served): the start
 * of a runtime-permission request made from an activity or a fragment.
 */
public final class PermissionMediator {
    private final FragmentActivity activity;
    private final Fragment fragment;

    public PermissionMediator(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public PermissionMediator(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public PermissionBuilder permissions(List<String> permissions) {
        FragmentActivity host = activity != null ? activity : fragment.requireActivity();
        return new PermissionBuilder(host, new ArrayList<>(permissions));
    }
}
