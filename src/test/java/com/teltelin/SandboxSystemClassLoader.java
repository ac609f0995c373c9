/*
 * Sends com.android.internal classes to the thread's context loader when that loader is
 * Robolectric's, and every other name to the usual parent-first lookup.
 */
package com.teltelin;

/**
 * The JVM's system class loader for the Robolectric host (surefire's -Djava.system.class.loader).
 * AppCompat 23's TintResources leaves the framework with ClassLoader.getSystemClassLoader() for
 * drawables of framework classes, such as the progress spinner's AnimationScaleListDrawable. On a
 * device that loader holds the framework; here such classes must come from Robolectric's sandbox.
 */
public class SandboxSystemClassLoader extends ClassLoader {

    /**
     * The JVM builds a java.system.class.loader through a public constructor that takes the parent
     * loader.
     */
    public SandboxSystemClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        ClassLoader sandbox = Thread.currentThread().getContextClassLoader();
        // Outside a Robolectric sandbox, as during JVM startup, the context loader fails this
        // check and the name loads normally.
        if (name.startsWith("com.android.internal.") && sandbox != null
                && sandbox.getClass().getName().startsWith("org.robolectric.")) {
            return sandbox.loadClass(name);
        }
        return super.loadClass(name, resolve);
    }
}
