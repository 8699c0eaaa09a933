#!/bin/bash
# Places the four fonts that the PDF prints load from the setting reports.font.path
# (verdana.ttf, verdanab.ttf, verdanai.ttf, verdanaz.ttf: regular, bold, italic, bold italic).
# They are DejaVu Sans from Debian's packages (fonts-dejavu-core has regular and bold,
# fonts-dejavu-extra the oblique ones), installed when missing; their family name stays
# "DejaVu Sans", which the print stylesheets name. Target folder: $1 or the seed's value.
set -euo pipefail
dir="${1:-/usr/share/fonts/truetype/s3}"
src=/usr/share/fonts/truetype/dejavu
if [ ! -f "$src/DejaVuSans.ttf" ] || [ ! -f "$src/DejaVuSans-BoldOblique.ttf" ]; then
    apt-get update && apt-get install -y fonts-dejavu-core fonts-dejavu-extra
fi
mkdir -p "$dir"
cp -f "$src/DejaVuSans.ttf" "$dir/verdana.ttf"
cp -f "$src/DejaVuSans-Bold.ttf" "$dir/verdanab.ttf"
cp -f "$src/DejaVuSans-Oblique.ttf" "$dir/verdanai.ttf"
cp -f "$src/DejaVuSans-BoldOblique.ttf" "$dir/verdanaz.ttf"
echo "fonts for PDF prints in $dir"
