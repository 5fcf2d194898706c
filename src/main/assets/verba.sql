SELECT idPagador AS "Código",
       IFNULL(pagador, '') AS "Pagador",
       IFNULL(saldo, 0) AS "Saldo R$",
       IFNULL(saldodisponivel, 0) AS "Disponível",
       IFNULL(pagador, '') AS nm_pagador,
       IFNULL(saldo, 0) AS saldo
FROM verba_pagador
ORDER BY pagador
