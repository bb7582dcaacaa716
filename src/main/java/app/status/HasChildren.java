/*
 * Contract for objects that can hand back an array of V1.c_2 child values.
 */
package app.status;

public interface HasChildren {
    V1.c_2[] getChildren();
}
