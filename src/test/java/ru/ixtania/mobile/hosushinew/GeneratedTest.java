/*
 * Checks generated build constants and resource IDs: the version code must follow from the
 * three-part version name, DEBUG must match the debug build type, and each R inner class's IDs
 * must be unique and share upper 16 bits unused by other classes.
 */
package ru.ixtania.mobile.hosushinew;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class GeneratedTest {
    @Test
    public void buildConfigMatchesVersionNameAndBuildType() {
        String[] v = BuildConfig.VERSION_NAME.split("\\.");
        assertEquals(3, v.length);
        // For example, "1.2.3" gives 10000 + 200 + 3 = 10203.
        int code = Integer.parseInt(v[0]) * 10000 + Integer.parseInt(v[1]) * 100 + Integer.parseInt(v[2]);
        assertEquals(code, BuildConfig.VERSION_CODE);
        assertEquals("debug".equals(BuildConfig.BUILD_TYPE), BuildConfig.DEBUG);
    }

    @Test
    public void resourceIdsAreUniqueWithOneTypeBytePerClass() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field f : type.getFields()) {
                // Reads the static value; a non-int field would throw here.
                int id = f.getInt(null);
                assertTrue(f.getName(), ids.add(id));
                if (typeByte == null) {
                    // The first field fixes the class's upper 16 bits; later fields must match
                    // them.
                    typeByte = id >>> 16;
                    assertTrue(type.getSimpleName(), typeBytes.add(typeByte));
                }
                assertEquals(f.getName(), (int) typeByte, id >>> 16);
            }
        }
    }
}
