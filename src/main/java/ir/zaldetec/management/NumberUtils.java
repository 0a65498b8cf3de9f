package ir.zaldetec.management;

import java.text.NumberFormat;
import java.util.Locale;

public class NumberUtils {

    // تبدیل عدد انگلیسی به فارسی
    public static String convertToPersian(String input) {
        String[] persian = {"۰","۱","۲","۳","۴","۵","۶","۷","۸","۹"};
        // Index i maps ASCII digit i to persian[i]. Commas, minus signs and other characters are
        // left unchanged.
        for (int i = 0; i < persian.length; i++) {
            input = input.replace(String.valueOf(i), persian[i]);
        }
        return input;
    }

    // فرمت قیمت با ویرگول سه‌سه‌تایی و ارقام فارسی
    public static String formatPrice(int price) {
        // Locale.US forces ASCII digits and comma grouping before conversion, e.g. 1234567 ->
        // "1,234,567" -> Persian digits with the same commas.
        String formatted = NumberFormat.getNumberInstance(Locale.US).format(price);
        return convertToPersian(formatted);
    }

    // فرمت قیمت با ویرگول سه‌سه‌تایی و ارقام فارسی
    public static String formatPrice(long price) {
        String formatted = NumberFormat.getNumberInstance(Locale.US).format(price);
        return convertToPersian(formatted);
    }

    // تبدیل ارقام فارسی به انگلیسی (برای EditText ها مثلاً شماره موبایل، قیمت و ...)
    public static String formatnumber(String input) {
        // Only the Persian digit forms listed here are mapped. Commas are stripped so a
        // formatPrice result parses back as a number.
        return input
                .replace("۰", "0")
                .replace("۱", "1")
                .replace("۲", "2")
                .replace("۳", "3")
                .replace("۴", "4")
                .replace("۵", "5")
                .replace("۶", "6")
                .replace("۷", "7")
                .replace("۸", "8")
                .replace("۹", "9")
                .replace(",", ""); // حذف ویرگول (برای عدد)
    }
}
