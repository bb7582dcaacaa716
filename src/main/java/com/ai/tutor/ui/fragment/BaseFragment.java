/*
 * Empty Fragment subclass that OrderFragment extends; it adds no behavior.
 */
package com.ai.tutor.ui.fragment;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

}
