package com.elleria.calc;

import androidx.core.content.FileProvider;

import com.elleria.calc.database.IpruSQLiteOpenHelper;
import com.elleria.calc.utils.AppConstants;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Every test runs in Robolectric, the app's host, with the real manifest and IpruApplication. Each test is a
 * new process on a phone: the database helper that the app keeps in a static field is dropped afterwards, so
 * the next test's IpruApplication opens its own (empty) database, and the person's details kept from the last
 * visit to the details screen go too, as do the file roots that FileProvider keeps for the last test's cache folder.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void endProcess() throws Exception {
        Field helper = IpruSQLiteOpenHelper.class.getDeclaredField("ipruSQLiteOpenHelper");
        helper.setAccessible(true);
        helper.set(null, null);
        AppConstants.personInfoDO = null;
        Field fileRoots = FileProvider.class.getDeclaredField("sCache");
        fileRoots.setAccessible(true);
        ((Map<?, ?>) fileRoots.get(null)).clear();
    }
}
