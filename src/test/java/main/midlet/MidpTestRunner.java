package main.midlet;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric never loads javax.* classes in its sandbox, so the app's javax.microedition layer
 * (an Activity and a View) would see the plain android-all jar. This runner has the sandbox load
 * that layer too, as the device's class loader does with the app's own classes.
 */
public class MidpTestRunner extends RobolectricTestRunner {

	public MidpTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new MidpConfiguration(super.createClassLoaderConfig(method));
	}

	static class MidpConfiguration extends InstrumentationConfiguration {
		@SuppressWarnings("unchecked")
		MidpConfiguration(InstrumentationConfiguration c) {
			super((Map<String, String>) get(c, "classNameTranslations"), (Collection) get(c, "interceptedMethods"),
					(Collection<String>) get(c, "instrumentedPackages"), (Collection<String>) get(c, "instrumentedClasses"),
					(Collection<String>) get(c, "classesToNotAcquire"), (Collection<String>) get(c, "packagesToNotAcquire"),
					(Collection<String>) get(c, "classesToNotInstrument"), (Collection<String>) get(c, "packagesToNotInstrument"),
					(String) get(c, "classesToNotInstrumentRegex"));
		}

		static Object get(InstrumentationConfiguration c, String name) {
			try {
				Field f = InstrumentationConfiguration.class.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(c);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}

		@Override
		public boolean shouldAcquire(String name) {
			return name.startsWith("javax.microedition.") && !name.startsWith("javax.microedition.khronos.")
					|| super.shouldAcquire(name);
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof MidpConfiguration && super.equals(o);
		}

		@Override
		public int hashCode() {
			return super.hashCode() + 1;
		}
	}
}
