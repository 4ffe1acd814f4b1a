#!/usr/bin/env bash
# Packages src/main/res under R.java's ids into target/resources.ap_ for Robolectric; $1: the local Maven repository.
set -e
rm -rf target/res
cp -r src/main/res target/res
awk 'BEGIN { print "<resources>" }
  /final class/ { type = $5 }
  /static int/ { name = $4; if (type == "style") gsub(/_/, ".", name)
    printf "  <public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n", type, name, $6 }
  END { print "</resources>" }' src/main/java/com/melnenix/wanted_poster/R.java > target/res/values/public.xml
v=14-robolectric-10818077-i7
aapt package -f -M src/main/AndroidManifest.xml -S target/res \
  -I "$1/org/robolectric/android-all-instrumented/$v/android-all-instrumented-$v.jar" -F target/resources.ap_
unzip -p "$1/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar > target/monitor.jar
