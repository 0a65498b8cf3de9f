/*
 * Downloads an APK in the background and shows its percentage and size in the given views. It
 * shows the install button only if the file carries this app's package name and the same
 * signatures as the installed app. doInBackground streams the file into app-specific external
 * storage and checks the signature. installApk checks it again, plus the install-unknown-apps
 * permission, before opening the installer with a FileProvider URI. apkFilePath is written on the
 * background thread and read later when the button is clicked.
 */
package ir.zaldetec.management;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

public class UpdateDownloader extends AsyncTask<String, String, Boolean> {

    private Context context;
    private ProgressBar progressBar;
    private TextView tvProgress;
    private TextView tvSize;
    private Button btnInstall;
    private String apkFilePath;

    public UpdateDownloader(Context context,
                            ProgressBar progressBar,
                            TextView tvProgress,
                            TextView tvSize,
                            Button btnInstall) {
        this.context = context;
        this.progressBar = progressBar;
        this.tvProgress = tvProgress;
        this.tvSize = tvSize;
        this.btnInstall = btnInstall;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        btnInstall.setVisibility(View.GONE);
        progressBar.setProgress(0);
        tvProgress.setText("0%");
        tvSize.setText("در حال شروع...");
    }

    @Override
    protected Boolean doInBackground(String... params) {
        String apkUrl = params[0];
        HttpURLConnection connection = null;
        InputStream input = null;
        FileOutputStream output = null;
        try {
            URL url = new URL(apkUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            // This is -1 when the server sends no length; the loop then reports 0% and only the
            // downloaded size.
            int fileLength = connection.getContentLength();

            // مسیر دانلود: Downloads/
            String fileName = "app_update_" + System.currentTimeMillis() + ".apk";
            // installApk later shares this file through the ".fileprovider" authority, so that
            // provider's configured paths must include this directory.
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
            apkFilePath = file.getAbsolutePath();

            input = connection.getInputStream();
            output = new FileOutputStream(file);

            byte[] buffer = new byte[4096];
            long total = 0;
            int count;

            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
                total += count;

                // Example: 3,145,728 bytes read of 12,582,912 gives 25%, shown as 3.00 MB / 12.00
                // MB. total is a long, so total * 100 does not overflow for large files.
                int progress = fileLength > 0 ? (int) (total * 100 / fileLength) : 0;
                double mbTotal = fileLength / 1024.0 / 1024.0;
                double mbDownloaded = total / 1024.0 / 1024.0;

                String sizeText = fileLength > 0
                        ? String.format("%.2f MB / %.2f MB", mbDownloaded, mbTotal)
                        : String.format("%.2f MB", mbDownloaded);
                // Called on the background thread; the values reach onProgressUpdate on the UI
                // thread, percentage first and size text second.
                publishProgress(String.valueOf(progress), sizeText);
            }

            // Closing here means the archive is fully written before the package manager parses
            // it; the finally block closes everything again and ignores the errors.
            output.close();
            input.close();
            connection.disconnect();

            if (!hasAppSignature(file)) {
                file.delete();
                return false;
            }

            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try { if (output != null) output.close(); } catch (Exception ignored) { }
            try { if (input != null) input.close(); } catch (Exception ignored) { }
            if (connection != null) connection.disconnect();
        }
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
        // values[0] always comes from String.valueOf of an int in doInBackground, so parsing it
        // cannot fail.
        int progress = Integer.parseInt(values[0]);
        progressBar.setProgress(progress);
        tvProgress.setText(progress + "%");
        tvSize.setText(values[1]);
    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        if (success) {
            Toast.makeText(context, "دانلود کامل شد!", Toast.LENGTH_SHORT).show();
            btnInstall.setVisibility(View.VISIBLE);
            btnInstall.setOnClickListener(v -> installApk(apkFilePath));
        } else {
            Toast.makeText(context, "خطا در دانلود", Toast.LENGTH_SHORT).show();
        }
    }

    private void installApk(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            Toast.makeText(context, "فایل پیدا نشد", Toast.LENGTH_SHORT).show();
            return;
        }
        // Checked again because the file may have changed between the download and the click.
        if (!hasAppSignature(file)) {
            file.delete();
            Toast.makeText(context, "خطا در دانلود", Toast.LENGTH_SHORT).show();
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8 the app needs its own permission to install packages. Without it, the
            // user is sent to the settings page and has to tap install again after granting it.
            if (!context.getPackageManager().canRequestPackageInstalls()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
                Toast.makeText(context, "لطفاً اجازه نصب از منابع ناشناس را فعال کنید", Toast.LENGTH_LONG).show();
                return;
            }
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The authority must match a FileProvider declared as the package name plus
        // ".fileprovider"; a plain file URI would be rejected on Android 7 and above.
        Uri uri = FileProvider.getUriForFile(context,
                context.getPackageName() + ".fileprovider", file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * Returns true only when the archive parses, has at least one signature, declares this app's
     * package name, and has a set of signatures equal to the installed app's set. Comparing sets
     * ignores order and duplicates, and any exception counts as no match.
     */
    private boolean hasAppSignature(File apk) {
        try {
            PackageManager pm = context.getPackageManager();
            String pkg = context.getPackageName();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(pkg, PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || !pkg.equals(archive.packageName)) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            return false;
        }
    }

}
