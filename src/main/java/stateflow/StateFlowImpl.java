/*
 * Mutable state holder whose setValue stores a new value and then runs a notification pass over
 * its slots, unless an equal value is already stored. The version counter is even when idle and
 * odd while one caller is notifying. Later callers only bump the counter and leave the pass to
 * that caller.
 */
package stateflow;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import common.FlowSlot;

import flow.SlotOwner;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import symbols.FlowSymbols;

public final class StateFlowImpl extends SlotOwner implements MutableStateFlow {
   public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(StateFlowImpl.class, Object.class, "_state");
   public int version;
   private volatile Object _state;

    public StateFlowImpl(Object initialValue) {
      super(8);
      this._state = initialValue;
   }

   public final void setValue(Object value) {
      if(value == null) {
         // A null argument is stored as the FlowSymbols.NULL marker.
         value = FlowSymbols.NULL;
      }

      int current;
      FlowSlot[] currentSlots;
      synchronized(this) {
         AtomicReferenceFieldUpdater updater = StateFlowImpl.STATE_UPDATER;
         if(p3_2.d(updater.get(this), value)) {
            return;
         }

         updater.set(this, value);
         current = this.version;
         // An odd version means another caller is already notifying the slots.
         if((current & 1) != 0) {
            // Adding 2 keeps the version odd but changes it, which makes the notifying caller run
            // another pass.
            current += 2;
            this.version = current;
            return;
         }

         current++;
         this.version = current;
         currentSlots = (FlowSlot[])this.slots;
      }

      while(true) {
         if(currentSlots != null) {
            int length = currentSlots.length;
            for(int i = 0; i < length; i++) {
               FlowSlot slot = currentSlots[i];
            }
         }

         synchronized(this) {
            int latest = this.version;
            // If the version is unchanged, no set happened during the pass, so the counter goes
            // back to even and the loop ends. For example, 4 becomes 5 at the start and 6 here. If
            // another set raised it to 7, the loop takes the current slots and repeats with 7.
            if(latest == current) {
               current++;
               this.version = current;
               break;
            }

            currentSlots = (FlowSlot[])this.slots;
            current = latest;
         }
      }
   }
}
