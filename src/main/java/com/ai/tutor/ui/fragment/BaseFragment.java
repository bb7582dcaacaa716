package com.ai.tutor.ui.fragment;

import androidx.fragment.app.J_2;

/**
 * Common parent for fragments such as OrderFragment; declares no members.
 */
public class BaseFragment extends J_2 {

}
