#!/usr/bin/env bash
# Installs what the build and the app need on a Debian machine (run as root), and prepares the two
# device paths the app names: its data folder, where it installs the ffmpeg asset, and /system/bin/chmod.
set -euo pipefail
apt-get update -q
DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res ffmpeg unzip maven
mkdir -p /data/data/com.videogo.musicvideoeditor /system/bin
[ -e /system/bin/chmod ] || ln -s "$(command -v chmod)" /system/bin/chmod
