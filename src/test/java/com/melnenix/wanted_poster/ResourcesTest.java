/*
 * Robolectric tests that load the app's packaged resources and check them from several angles: the
 * manifest's label, icons and theme, the attribute values the splash theme resolves, literal
 * string, integer and color values, that each drawable, mipmap and raw entry opens, and that every
 * generated R id maps back to its type and name. All tests read through one Resources taken from
 * the Robolectric application.
 */
package com.melnenix.wanted_poster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Resources res = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void manifestNamesLabelIconsAndTheme() {
    ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.mipmap.ic_launcher_round, info.roundIconRes);
    assertEquals(R.style.AppTheme, info.theme);
  }

  @Test
  public void splashThemeKeepsAppTheme() {
    Resources.Theme theme = res.newTheme();
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    // Results are indexed in array order: 0 is windowBackground, 1 is colorPrimary and 2 is
    // colorPrimaryDark. With a default of 0, an unset attribute fails against any real id.
    TypedArray a = theme.obtainStyledAttributes(new int[] {
        android.R.attr.windowBackground, android.R.attr.colorPrimary, android.R.attr.colorPrimaryDark});
    assertEquals(R.color.splashscreen_background, a.getResourceId(0, 0));
    assertEquals(R.color.colorPrimary, a.getResourceId(1, 0));
    assertEquals(R.color.colorPrimaryDark, a.getResourceId(2, 0));
    // Resolves background through the style the theme assigns to editTextStyle, so this checks the
    // EditText default drawable.
    a = theme.obtainStyledAttributes(null, new int[] {android.R.attr.background}, android.R.attr.editTextStyle, 0);
    assertEquals(R.drawable.rn_edit_text_material, a.getResourceId(0, 0));
  }

  @Test
  public void valuesRead() {
    assertEquals("wanted_poster", res.getString(R.string.app_name));
    assertEquals("contain", res.getString(R.string.expo_splash_screen_resize_mode));
    assertEquals("false", res.getString(R.string.expo_splash_screen_status_bar_translucent));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    // Colors compare as packed ARGB ints, so the leading ff is full alpha.
    assertEquals(0xff023c69, res.getColor(R.color.colorPrimary, null));
    assertEquals(0xff011e35, res.getColor(R.color.colorPrimaryDark, null));
    assertEquals(0xffffffff, res.getColor(R.color.iconBackground, null));
    assertEquals(0xffffffff, res.getColor(R.color.splashscreen_background, null));
  }

  @Test
  public void imagesAndFontsOpen() throws Exception {
    // Reflection reads each public static id in the generated class; getInt(null) works because
    // the fields are static.
    for (Field f : R.drawable.class.getFields()) assertNotNull(res.getDrawable(f.getInt(null), null));
    for (Field f : R.mipmap.class.getFields()) assertNotNull(res.getDrawable(f.getInt(null), null));
    // Opening and closing each raw stream proves it is readable without leaving it open.
    for (Field f : R.raw.class.getFields()) res.openRawResource(f.getInt(null)).close();
  }

  @Test
  public void everyIdResolvesToItsTypeAndName() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field f : type.getFields()) {
        int id = f.getInt(null);
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        // R field names swap dots for underscores; for example entry Theme.App.SplashScreen
        // becomes field Theme_App_SplashScreen.
        assertEquals(f.getName(), res.getResourceEntryName(id).replace('.', '_'));
      }
    }
  }
}
