# Makes R.java and target/app.ap_ with Debian's aapt from src/main/res and each AAR's res.
set -e
cd target
S= P=
for f in dependency/*.aar; do
  d=${f%.aar}
  unzip -qo $f -d $d
  unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && S="$S -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  unzip -p $d/classes.jar | grep -qa "$(echo $p | tr . /)/R\\$" && P=$P:$p
done
mkdir -p gen
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M ../src/main/AndroidManifest.xml -S ../src/main/res $S -J gen -F app.ap_ --extra-packages ${P#:}
