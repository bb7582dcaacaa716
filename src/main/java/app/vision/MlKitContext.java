/*
 * Gives access to one shared context whose components are looked up by class. getInstance requires
 * the static instance to have been set first. A context stops serving components once it is no
 * longer that static instance.
 */
package app.vision;

import android.content.Context;

import components.ComponentContainer;
import precondition.Preconditions;

public final class MlKitContext {

 public static final Object lock = new Object();
 public static MlKitContext instance;
 public ComponentContainer components;

 public static MlKitContext getInstance() {
  synchronized (lock) {
   boolean condition = true;
   if (!(instance != null)) condition = false;
   Preconditions.checkState(condition, "MlKitContext has not been initialized");
   MlKitContext instance = MlKitContext.instance;
   Preconditions.checkNotNull(instance);
   return instance;
  }
 }

 public final Object getComponent(Class _class) {
  boolean condition = true;
  // A reference kept after the static instance was replaced or cleared fails this check.
  if (!(instance == this)) condition = false;
  Preconditions.checkState(condition, "MlKitContext has been deleted");
  Preconditions.checkNotNull(components);
  return components.get(_class);
 }

 public final Context getApplicationContext() {
  return (Context) getComponent(Context.class);
 }

}
