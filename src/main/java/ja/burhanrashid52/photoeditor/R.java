package ja.burhanrashid52.photoeditor;

public final class R {

    private R() {
    }

    public static final class attr {

        private attr() {
        }

        public static int photo_src = 2130904077;
    }

    public static final class drawable {

        private drawable() {
        }

        public static int ic_remove = 2131165389;
        public static int rounded_border_tv = 2131165517;
    }

    public static final class id {

        private id() {
        }

        public static int frmBorder = 2131296555;
        public static int imgPhotoEditorClose = 2131296619;
        public static int imgPhotoEditorImage = 2131296620;
        public static int tvPhotoEditorText = 2131297218;
    }

    public static final class layout {

        private layout() {
        }

        public static int view_photo_editor_image = 2131493052;
        public static int view_photo_editor_text = 2131493053;
    }

    public static final class styleable {

        private styleable() {
        }

        public static int[] PhotoEditorView = {2130904077};
        public static int PhotoEditorView_photo_src = 0;
    }
}
