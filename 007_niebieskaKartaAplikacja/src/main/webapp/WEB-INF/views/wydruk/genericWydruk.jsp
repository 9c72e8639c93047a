<%-- Gotowy tekst wydruku (HTML z szablonu FreeMarker, model: wydruk, root) na osobnej stronie do druku. --%>
<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html lang="pl">
<head>
<meta charset="UTF-8">
<title>Wydruk - Niebieska Karta</title>
<style>
	body { font-family: serif; margin: 2em; }
	@media print { .bez-wydruku { display: none; } }
</style>
</head>
<body>
<p class="bez-wydruku"><button type="button" onclick="window.print()">Drukuj</button></p>
${wydruk}
</body>
</html>
