/*
 * Wraps a PreferenceQaResp in a single object, for passing as an event.
 */
package com.ai.tutor.model.event

import com.ai.tutor.model.resp.PreferenceQaResp

data class ModifyPreferenceEvent(val qaResp: PreferenceQaResp)
