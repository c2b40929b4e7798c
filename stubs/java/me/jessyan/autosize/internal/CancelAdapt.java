// Stand-in for AndroidAutoSize (me.jessyan:autosize): marks an activity that keeps the unadapted density.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
