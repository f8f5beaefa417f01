package com.pelvano.stub;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * STAND-IN for Android's dex loading, which Robolectric (the host here) lacks: a DexClassLoader
 * finds its classes in the jar at its dexPath, as the plugin stand-in is a jar and not dex.
 * Registered in robolectric.properties.
 */
@Implements(BaseDexClassLoader.class)
public class ShadowDexClassLoader {
    @RealObject
    private BaseDexClassLoader real;
    private URLClassLoader jar;

    @Implementation
    protected void __constructor__(String dexPath, File optimizedDirectory, String librarySearchPath,
            ClassLoader parent) throws Exception {
        jar = new URLClassLoader(new URL[] { new File(dexPath).toURI().toURL() }, parent);
    }

    @Implementation
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        return jar.loadClass(name);
    }
}
