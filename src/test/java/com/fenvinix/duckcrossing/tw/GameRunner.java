/*
 * Changes only which classes Robolectric's sandbox loads itself. Every other setting of the parent
 * runner's class-loader configuration is kept, and classes under javax.microedition are added to
 * those the sandbox acquires.
 */
package com.fenvinix.duckcrossing.tw;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner, with the javax.microedition layer in stubs/ loaded inside the sandbox
 * beside the Android classes it draws on (Robolectric leaves every javax class to the system
 * class loader, which would give the layer a second, different android.app.Activity).
 */
public class GameRunner extends RobolectricTestRunner {

	public GameRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		// The builder starts as a copy of the parent's configuration, so all of its lists carry
		// over unchanged.
		InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(
				super.createClassLoaderConfig(method));
		// The configuration is rebuilt from the builder's fields so that shouldAcquire can be
		// overridden in an anonymous subclass.
		return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods,
				b.instrumentedPackages, b.instrumentedClasses, b.classesToNotAcquire, b.packagesToNotAcquire,
				b.classesToNotInstrument, b.packagesToNotInstrument, b.classesToNotInstrumentRegex) {
			@Override
			public boolean shouldAcquire(String name) {
				// Acquiring these classes in the sandbox makes them link against the same android
				// classes the tests use.
				return name.startsWith("javax.microedition.") || super.shouldAcquire(name);
			}
		};
	}
}
