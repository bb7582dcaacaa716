/*
 * Class with no members, so instances carry no data beyond their type.
 */
package com.ai.tutor.model.event;

public final class DeleteMsgEvent {
}
