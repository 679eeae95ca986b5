package com.tortetro.cjg.util.json;

/**
 * The header of an album (collection or company) list: its icon and description.
 */
public class AlbumHeaderVO {
    private String albumIcon;
    private String albumDesc;

    public String getAlbumIcon() {
        return albumIcon;
    }

    public void setAlbumIcon(String albumIcon) {
        this.albumIcon = albumIcon;
    }

    public String getAlbumDesc() {
        return albumDesc;
    }

    public void setAlbumDesc(String albumDesc) {
        this.albumDesc = albumDesc;
    }
}
