#!/bin/bash
# Run by Maven: puts the AARs' classes on the class path; Debian's aapt makes R and the APK Robolectric reads.
set -e
cd target
mkdir -p classes gen
res=() packages=
for aar in aar/*.aar; do
  dir=${aar%.aar}
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
  # Only the support library's classes are used; its resources clash with androidx core's.
  if [[ $dir != aar/support-* && -n "$(ls -A "$dir/res" 2>/dev/null)" ]]; then
    sed -i 's/<id name=/<item type="id" name=/g' "$dir"/res/values*/*.xml
    res+=(-S "$dir/res")
    packages+=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"):
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S ../src/main/res "${res[@]}" --extra-packages "${packages%:}" -J gen -F app.apk
javac -nowarn -d classes $(find gen -name R.java)
