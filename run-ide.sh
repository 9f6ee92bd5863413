#!/bin/sh
# Start the Eclipse IDE workbench (org.eclipse.ui.ide.workbench) with de.g222.example and its stand-in bundle de.g222.plugin installed.
# Usage: ./run-ide.sh [workspace-dir] [extra eclipse args]   (needs a DISPLAY, e.g. xvfb-run -a ./run-ide.sh)
set -e
cd "$(dirname "$0")"
ide="product/target/products/de.g222.example.ide/linux/gtk/$(uname -m)"
[ -d "$ide" ] || ./mvnw -B -q verify -DskipTests
ws="${1:-$HOME/g222-workspace}"; [ $# -gt 0 ] && shift
exec java -jar "$ide"/plugins/org.eclipse.equinox.launcher_*.jar -data "$ws" "$@"
