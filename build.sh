#!/bin/sh
# Builds R.java and the app's resources at R.java's ids, then checks that each id names its resource.
set -e
R=src/main/java/com/sellerex/books2355/R.java
mkdir -p target/classes
javac -d target/classes $R
awk '/final class/ { t = $5 } /static int/ { sub(";", "", $6); print "com.sellerex.books2355:" t "/" $4 " = " $6 }' $R > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
    --stable-ids target/ids.txt -o target/app.ap_ target/res.zip
aapt2 dump resources target/app.ap_ | awk '$1 == "resource" { print "com.sellerex.books2355:" $3 " = " $2 }' | sort > target/found.txt
sort target/ids.txt | diff - target/found.txt || { echo "resources differ from R.java (<: R.java, >: app)"; exit 1; }
echo "$(wc -l < target/ids.txt) passed, 0 failed"
