package com.selmeto.tvod;

import com.selmeto.tvapi.StubBackend;

import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** A test run once per theme on a TV screen, each against a replacement server answering that theme. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
public abstract class BothThemes {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> templates() {
        return Arrays.asList(new Object[]{"phoenix"}, new Object[]{"raiden"});
    }

    protected final String template;

    @Rule
    public final StubBackend backend;

    protected BothThemes(String template) {
        this.template = template;
        backend = new StubBackend(template);
    }
}
