/*
 * offlineCalculator.js: loaded on its own by AppUtils.callV8forAge.
 * calculateAge(dob) takes the date text the screens show (AppUtils.formatDate, dd/MM/yyyy) and returns
 * the whole years from it to today.
 */
function calculateAge(dob) {
    var parts = String(dob).split('/');
    var day = parseInt(parts[0], 10);
    var month = parseInt(parts[1], 10) - 1;
    var year = parseInt(parts[2], 10);
    var today = new Date();
    var age = today.getFullYear() - year;
    if (today.getMonth() < month || (today.getMonth() === month && today.getDate() < day)) {
        age--;
    }
    return age;
}
