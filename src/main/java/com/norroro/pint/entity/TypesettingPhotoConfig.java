/*
 * Works out how ID photos of a given printed size are tiled onto a sheet image of width by height
 * pixels. calc picks a grid and decides whether photos must be turned a quarter turn to fit. It
 * then fills a new config with the scale, rows, columns, drawn photo size and the top-left offset
 * that centres the grid. The static calc only forwards to the Companion instance.
 */
package com.norroro.pint.entity;

public final class TypesettingPhotoConfig {

    public static final Companion Companion = new Companion();

    public static final TypesettingPhotoConfig calc(IdPhoto idPhoto, int width, int height) {
        return Companion.calc(idPhoto, width, height);
    }

    public static final class Companion {
        private Companion() {
        }

        // The sheet is laid out as 152 x 102 units with a spacing of 8 between photos
        public final TypesettingPhotoConfig calc(IdPhoto idPhoto, int width, int height) {
            TypesettingPhotoConfig config = new TypesettingPhotoConfig();
            // Pixels per sheet unit are taken from width alone, so width 1520 gives scale 10;
            // height plays no part in the scale.
            config.setScale(width / 152f);
            // Each photo takes its size plus one 8-unit gap. A 25 x 35 photo gives 152 / 33 = 4
            // columns and 102 / 43 = 2 rows upright.
            int portraitColumns = 152 / (idPhoto.getPrintingWidth() + 8);
            int portraitRows = 102 / (idPhoto.getPrintingHeight() + 8);
            // The same counts with the photo turned, so its width runs down the sheet and its
            // height across.
            int rotatedRows = 102 / (idPhoto.getPrintingWidth() + 8);
            int rotatedColumns = 152 / (idPhoto.getPrintingHeight() + 8);
            // Rotation is chosen only when not even one upright photo fits. A 25 x 100 photo gives
            // 102 / 108 = 0 rows, so it is turned, giving 152 / 108 = 1 column and 102 / 33 = 3
            // rows.
            if (portraitColumns < 1 || portraitRows < 1) {
                config.setNeedRotate(true);
                config.setColumns(rotatedColumns);
                config.setRows(rotatedRows);
            } else {
                config.setColumns(portraitColumns);
                config.setRows(portraitRows);
            }
            // Gaps lie only between photos, so n photos have n - 1 gaps: 4 columns give 3 * 8 =
            // 24 units, scaled to pixels.
            int columnGaps = (int) ((config.getColumns() - 1) * 8 * config.getScale());
            int rowGaps = (int) ((config.getRows() - 1) * 8 * config.getScale());
            // The drawn size is the unturned printed size, scaled and truncated to whole pixels.
            // The start offsets swap width and height when needRotate is set.
            config.setDrawWidth((int) (idPhoto.getPrintingWidth() * config.getScale()));
            config.setDrawHeight((int) (idPhoto.getPrintingHeight() * config.getScale()));
            // Centres the grid. With width 1520 (scale 10), four 250 px photos and gaps of 240 px
            // give (1520 - 1000 - 240) / 2 = 140. A turned photo lies with its height across.
            config.setStartX(((width - ((config.getNeedRotate() ? config.getDrawHeight() : config.getDrawWidth()) * config.getColumns())) - columnGaps) / 2);
            config.setStartY(((height - ((config.getNeedRotate() ? config.getDrawWidth() : config.getDrawHeight()) * config.getRows())) - rowGaps) / 2);
            return config;
        }

    }

    /**
     * Only Companion.calc sets these fields together; a config made with the constructor alone
     * holds zeros and false.
     */
    private float scale;
    private int columns;
    private int rows;
    private int startX;
    private int startY;
    private int drawWidth;
    private int drawHeight;
    private boolean needRotate;


    public final int getColumns() {
        return this.columns;
    }

    public final int getDrawHeight() {
        return this.drawHeight;
    }

    public final int getDrawWidth() {
        return this.drawWidth;
    }

    public final boolean getNeedRotate() {
        return this.needRotate;
    }

    public final int getRows() {
        return this.rows;
    }

    public final float getScale() {
        return this.scale;
    }

    public final int getStartX() {
        return this.startX;
    }

    public final int getStartY() {
        return this.startY;
    }

    public final void setColumns(int columns) {
        this.columns = columns;
    }

    public final void setDrawHeight(int drawHeight) {
        this.drawHeight = drawHeight;
    }

    public final void setDrawWidth(int drawWidth) {
        this.drawWidth = drawWidth;
    }

    public final void setNeedRotate(boolean needRotate) {
        this.needRotate = needRotate;
    }

    public final void setRows(int rows) {
        this.rows = rows;
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }

    public final void setStartX(int startX) {
        this.startX = startX;
    }

    public final void setStartY(int startY) {
        this.startY = startY;
    }
}
